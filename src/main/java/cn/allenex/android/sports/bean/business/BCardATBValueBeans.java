/*
 * Pairs two BCardATBValueBean values under the names A and B, with plain accessors and a toString
 * that prints both and shows null for an unset one.
 */
package cn.allenex.android.sports.bean.business;

public class BCardATBValueBeans {

    private BCardATBValueBean A;
    private BCardATBValueBean B;

    @Override
    public String toString() {
        return "BCardATBValueBeans{" +
                "A=" + A +
                ", B=" + B +
                '}';
    }

    public BCardATBValueBean getA() {
        return A;
    }

    public void setA(BCardATBValueBean A) {
        this.A = A;
    }

    public BCardATBValueBean getB() {
        return B;
    }

    public void setB(BCardATBValueBean B) {
        this.B = B;
    }
}
