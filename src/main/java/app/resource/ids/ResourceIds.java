/*
 * Holds three integer identifiers as static constants, each assigned once in a static initializer.
 */
package app.resource.ids;

/**
 * 资源ID
 */
public final class ResourceIds {
    public static final int resIdFirst;
    public static final int resIdSecond;
    public static final int resIdThird;

    static {
        resIdFirst = 2131230956;
        resIdSecond = 2131231238;
        resIdThird = 2131231374;
    }
}
