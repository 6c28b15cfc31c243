/*
 * Training-course detail in two layers. Subject, trainer and plan are filled as data and have
 * getters only, while content, group, title and project are set afterwards to describe one table.
 * The plan lists SubjectsChildBean sections, each with an index, a label and a ContentBean that
 * holds a corner label, column labels, row labels and a grid of JsonObject cells. content stores
 * strings while row_data stores JsonObject, so cells must be converted to strings before
 * setContent is called.
 */
package cn.allenex.android.sports.bean;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * 训练课程详情（60024）；content/group/title/project 由页面从 plan 的主体部分整理后填入
 */
public class TrainingCourseEntity {
    private SubjectBean subject;
    private TrainerBean trainer;
    private PlanBean plan;
    /**
     * Indexed as content.get(row).get(column). With project as row titles and group as column
     * titles, 3 exercises over 4 groups give 3 inner lists of 4 strings each.
     */
    private List<List<String>> content; // 表格内容（行 × 列）
    private List<String> group; // 列标题
    private String title; // 左上角标题
    private List<String> project; // 行标题

    public SubjectBean getSubject() {
        return subject;
    }

    public TrainerBean getTrainer() {
        return trainer;
    }

    public PlanBean getPlan() {
        return plan;
    }

    public List<List<String>> getContent() {
        return content;
    }

    public void setContent(List<List<String>> content) {
        this.content = content;
    }

    public List<String> getGroup() {
        return group;
    }

    public void setGroup(List<String> group) {
        this.group = group;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getProject() {
        return project;
    }

    public void setProject(List<String> project) {
        this.project = project;
    }

    /**
     * Static nested classes, so each can be created without an enclosing TrainingCourseEntity.
     */
    public static class SubjectBean {
        private String date;
        private String time;
        private String alltime;
        /**
         * Count, duration and time are strings, so any arithmetic on them needs parsing first.
         */
        private String count;
        private String address;

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getAlltime() {
            return alltime;
        }

        public String getCount() {
            return count;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class TrainerBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class PlanBean {
        private List<SubjectsChildBean> subjects; // 热身、主体、拉伸

        public List<SubjectsChildBean> getSubjects() {
            return subjects;
        }
    }

    public static class SubjectsChildBean {
        private String index;
        private String label;
        private ContentBean content;

        public String getIndex() {
            return index;
        }

        public String getLabel() {
            return label;
        }

        public ContentBean getContent() {
            return content;
        }
    }

    public static class ContentBean {
        private String cross_label;
        private List<String> col_labels;
        private List<String> row_labels;
        /**
         * Cells stay as raw JsonObject so that each can be converted later; the outer list runs
         * over rows and the inner list over cells.
         */
        private List<List<JsonObject>> row_data; // 每格为一个 ActionEntity

        public String getCross_label() {
            return cross_label;
        }

        public List<String> getCol_labels() {
            return col_labels;
        }

        public List<String> getRow_labels() {
            return row_labels;
        }

        public List<List<JsonObject>> getRow_data() {
            return row_data;
        }
    }
}
