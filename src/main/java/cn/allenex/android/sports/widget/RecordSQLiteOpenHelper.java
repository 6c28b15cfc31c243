/*
 * SQLite helper for record.db at version 2, holding three tables of id and name: records, gyms and
 * goods. A fresh install creates all three. An upgrade rebuilds gyms through a temporary copy and
 * then re-runs the create statements.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {
    //数据库名字
    private static String name = "record.db";
    //数据库版本号
    private static Integer version = 2;

    private static final String CREATE_RECORDS = "create table if not exists records(id integer primary key autoincrement,name varchar(200))";
    private static final String CREATE_GYMS = "create table if not exists gyms(id integer primary key autoincrement,name varchar(200))";
    private static final String CREATE_GOODS = "create table if not exists goods(id integer primary key autoincrement,name varchar(200))";

    //版本升级时保留gyms表数据
    private static final String CREATE_TEMP_GYMS = "alter table gyms rename to _temp_gyms";
    /**
     * select * relies on the temporary table having the same id and name columns, in the same
     * order, as the rebuilt gyms.
     */
    private static final String INSERT_DATA = "insert into gyms select * from _temp_gyms";
    private static final String DROP_GYMS = "drop table _temp_gyms";

    //创建这个类的对象时,初始化父类
    public RecordSQLiteOpenHelper(Context context) {
        super(context, name, null, version);
    }
    //当一个数据库第一次创建会调用此方法
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_RECORDS);
        sqLiteDatabase.execSQL(CREATE_GYMS);
        sqLiteDatabase.execSQL(CREATE_GOODS);
    }

    //当升级的版本号 比之前版本号高的时候 会调用此方法
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldV, int newV) {
        if (newV > oldV) {
            //将原来的表名称改成临时表
            sqLiteDatabase.execSQL(CREATE_TEMP_GYMS);
            //新建gyms表
            sqLiteDatabase.execSQL(CREATE_GYMS);
            //将临时表的数据复制到新表
            sqLiteDatabase.execSQL(INSERT_DATA);
            //刪除臨時表
            sqLiteDatabase.execSQL(DROP_GYMS);

            // Creates records and goods only if they are absent, since every create statement uses
            // if not exists; their existing rows stay untouched.
            onCreate(sqLiteDatabase);
        }
    }

}
