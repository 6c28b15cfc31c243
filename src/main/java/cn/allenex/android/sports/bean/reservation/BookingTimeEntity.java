/*
 * Stores a booking timetable as parallel lists: year and date label the columns, time labels the
 * rows, and content holds one Integer list per row.
 */
package cn.allenex.android.sports.bean.reservation;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: “场馆预定”时间表。year 与 date 按列对应（如 "2024" 与 "05.01"），time 为行；
 * content[行][列] 为 1 表示可以预约。
 */
public class BookingTimeEntity implements Serializable {
    private List<String> year;
    private List<String> date;
    private List<String> time;
    /**
     * A slot is looked up as content.get(row).get(col). For row 2 and column 0, that slot is
     * time.get(2) on year.get(0) and date.get(0). Nothing checks that the list sizes agree, so
     * mismatched sizes show up as IndexOutOfBoundsException, and a null Integer throws on
     * unboxing.
     */
    private List<List<Integer>> content;

    public List<String> getYear() {
        return year;
    }

    public void setYear(List<String> year) {
        this.year = year;
    }

    public List<String> getDate() {
        return date;
    }

    public void setDate(List<String> date) {
        this.date = date;
    }

    public List<String> getTime() {
        return time;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

    public List<List<Integer>> getContent() {
        return content;
    }

    public void setContent(List<List<Integer>> content) {
        this.content = content;
    }
}
