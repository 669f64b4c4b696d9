/*
 * Introduction record with a title, a body and an attachment reference. The three are set
 * independently, so any of them may be null.
 */
package lib.goaltall.core.db.bean.request;

/**
 * 描述：学校/学院介绍，file 为附件 id
 */

public class CollegeIntroduce {

    private String title;
    private String content;
    private String file;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
