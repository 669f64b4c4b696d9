/*
 * Serializable holder for one browsed item. Title and content are set only by the constructor and
 * have no setters. Author, time and attachment list stay null until their setters run.
 */
package lib.goaltall.core.base.ui.sonic;

import java.io.Serializable;

/**
 * 浏览页显示的一条内容：标题、正文、作者、时间、附件 id
 */
public class BrowserBean implements Serializable {

    private String title;
    private String content;
    private String autho;
    private String datetimte;
    private String filelist;

    /**
     * This is the only constructor, so every instance needs a title and content, each of which may
     * be null.
     */
    public BrowserBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAutho() {
        return autho;
    }

    public void setAutho(String autho) {
        this.autho = autho;
    }

    public String getDatetimte() {
        return datetimte;
    }

    public void setDatetimte(String datetimte) {
        this.datetimte = datetimte;
    }

    public String getFilelist() {
        return filelist;
    }

    public void setFilelist(String filelist) {
        this.filelist = filelist;
    }
}
