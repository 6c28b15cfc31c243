/*
 * Declares an empty class with no fields or methods.
 */
package cn.allenex.android.sports.http.response;

public class BaseData {
}
