package live.cupcake.android.structure;

/**
 * Property ids for data binding, the same as the app's com.pay.point.BR.
 */
public class BR {
    public static final int _all = 0;
    public static final int bindings = 1;
    public static final int item = 2;
}
