/*
 * Mutable option for a hexagon button: id and name identify it, tname is the group it belongs to,
 * and check records selection. Every field has a setter, so the screen can toggle an instance in
 * place.
 */
package cn.allenex.android.sports.bean;

/**
 * 身体报告页的选项（六边形按钮）；tname 为分组名
 */
public class ChooseItemBean {
    private int id;
    private String name;
    private String tname;
    /**
     * False until setCheck is called.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
