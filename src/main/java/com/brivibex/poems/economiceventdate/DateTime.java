/*
 * Holds one point in time in two forms at once: the strings Date and DateStr, and seven Integer
 * parts from Year down to Milliseconds. Nothing ties the forms together, so setting Hour leaves
 * Date unchanged, and no range is enforced: setMonth(13) is stored as given. EventDate keeps one
 * of these in its DateTime field, and For has the same fields but is an unrelated type.
 */
package com.brivibex.poems.economiceventdate;

public class DateTime {

    private String Date;
    private String DateStr;
    /**
     * The parts are Integer, not int, so an unset part is null, and unboxing it, as in int d =
     * getDay(), throws NullPointerException.
     */
    private Integer Day;
    private Integer Hour;
    private Integer Milliseconds;
    private Integer Minute;
    private Integer Month;
    private Integer Second;
    private Integer Year;

    public String getDate() {
        return Date;
    }

    public String getDateStr() {
        return DateStr;
    }

    public Integer getDay() {
        return Day;
    }

    public Integer getHour() {
        return Hour;
    }

    public Integer getMilliseconds() {
        return Milliseconds;
    }

    public Integer getMinute() {
        return Minute;
    }

    public Integer getMonth() {
        return Month;
    }

    public Integer getSecond() {
        return Second;
    }

    public Integer getYear() {
        return Year;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public void setDateStr(String dateStr) {
        this.DateStr = dateStr;
    }

    public void setDay(Integer day) {
        this.Day = day;
    }

    public void setHour(Integer hour) {
        this.Hour = hour;
    }

    public void setMilliseconds(Integer milliseconds) {
        this.Milliseconds = milliseconds;
    }

    public void setMinute(Integer minute) {
        this.Minute = minute;
    }

    public void setMonth(Integer month) {
        this.Month = month;
    }

    public void setSecond(Integer second) {
        this.Second = second;
    }

    public void setYear(Integer year) {
        this.Year = year;
    }

}
