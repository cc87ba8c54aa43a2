/*
 * Holds four constant int arrays of attribute resource ids, each kept in a fixed order.
 */
package app.styleable;

/**
 * Attribute id arrays of styleables.
 */
public final class StyleableAttrs {
    /**
     * The fields are final but the array elements are not, so any caller can change entries that
     * every other user then sees.
     */
    public static final int[] attrsFirst = {
            2130968666,
            2130968668,
            2130968669,
            2130968737,
            2130969350
    };
    public static final int[] attrsSecond = {
            2130969001,
            2130969027,
            2130969542,
            2130969572
    };
    public static final int[] attrsThird = {
            2130968894,
            2130968895,
            2130968896,
            2130968897,
            2130968898,
            2130968899,
            2130968900,
            2130968901
    };
    public static final int[] attrsFourth = {
            2130969277,
            2130969278,
            2130969279,
            2130969280,
            2130969281,
            2130969282,
            2130969283
    };
}
