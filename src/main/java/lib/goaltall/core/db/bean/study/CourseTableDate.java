/*
 * Holds a week number stored as an int, year and semester strings, and a list of date strings. It
 * is a plain serializable holder with getters and setters and no logic.
 */
package lib.goaltall.core.db.bean.study;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：日期
 */

public class CourseTableDate implements Serializable {

    /**
     * Being an int, it defaults to 0 when never set, while the other fields default to null.
     */
    private int schWeek;
    private String schYear;
    private String schSemester;
    private List<String> weekDate;       //日期

    public void setSchWeek(int schWeek) {
        this.schWeek = schWeek;
    }

    public int getSchWeek() {
        return this.schWeek;
    }

    public void setSchYear(String schYear) {
        this.schYear = schYear;
    }

    public String getSchYear() {
        return this.schYear;
    }

    public void setSchSemester(String schSemester) {
        this.schSemester = schSemester;
    }

    public String getSchSemester() {
        return this.schSemester;
    }

    public List<String> getWeekDate() {
        return weekDate;
    }

    public void setWeekDate(List<String> weekDate) {
        this.weekDate = weekDate;
    }
}
