/*
 * Value object for one system-calendar event. Callers create it through the constructor, and
 * CalendarProviderManager completes it. The setters are package-private, so only code in this
 * package can assign id, calId and advanceTime, which the manager does after inserting or querying
 * an event.
 */
package com.renveno.game.calendarprovider.calendar;

/**
 * 系统日历中的一个事件: 标题、描述、地点、起止时间 (毫秒), 提前多少分钟提醒, 重复规则 (RFC 5545 RRULE, 不重复为null)。
 * id 与 calId 在写入或查询日历后才有值, 之前为 -1。
 */
public class CalendarEvent {

    //    事件id
    private long id = -1;
    //    所属日历id
    private long calId = -1;
    //    标题
    private String title;
    //    描述
    private String description;
    //    地点
    private String eventLocation;
    //    开始时间
    private long start;
    //    结束时间
    private long end;
    //    提前提醒的分钟数
    private int advanceTime;
    //    重复规则
    private String rRule;

    /**
     * The constructor takes no ids; both keep their -1 default until addCalendarEvent succeeds or
     * queryAccountEvent reads the row.
     */
    public CalendarEvent(String title, String description, String eventLocation, long start, long end, int advanceTime, String rRule) {
        this.title = title;
        this.description = description;
        this.eventLocation = eventLocation;
        this.start = start;
        this.end = end;
        this.advanceTime = advanceTime;
        this.rRule = rRule;
    }

    public int getAdvanceTime() {
        return advanceTime;
    }

    public long getCalId() {
        return calId;
    }

    public String getDescription() {
        return description;
    }

    public long getEnd() {
        return end;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public long getId() {
        return id;
    }

    public String getRRule() {
        return rRule;
    }

    public long getStart() {
        return start;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Used by queryAccountEvent to replace the 0 passed to the constructor with the reminder
     * minutes it reads back.
     */
    void setAdvanceTime(int advanceTime) {
        this.advanceTime = advanceTime;
    }

    void setCalId(long calId) {
        this.calId = calId;
    }

    void setId(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Prints only the ids, title and times; description, location, reminder and rule are left
        // out.
        return "CalendarEvent{id=" + id + ", calId=" + calId + ", title='" + title + "', start=" + start + ", end=" + end + "}";
    }
}
