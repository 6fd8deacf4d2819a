/*
 * Defines five section numbers, 0 to 4, and two matching five-entry integer tables, plus static
 * helpers that each return a fixed integer.
 */
package fr.sysavex.d8d17.model;

public class DrawerItem {
    public static final int SECTION_TOP_NEWS = 0;
    public static final int SECTION_LIVE = 1;
    public static final int SECTION_REPLAY = 2;
    public static final int SECTION_TV_GUIDE = 3;
    public static final int SECTION_SECOND_SCREEN = 4;

    /**
     * Both tables have five entries, the same as the number of SECTION_ constants. The first entry
     * of baseImages is the same value that starDrawableId returns.
     */
    public static final int[] baseTitles = new int[]{
            2131165410,
            2131165354,
            2131165393,
            2131165411,
            2131165330
    };

    public static final int[] baseImages = new int[]{
            2130837601,
            2130837597,
            2130837600,
            2130837603,
            2130837595
    };

    public static int arrowsDrawableId() {
        return 2130837593;
    }

    public static int fingersDrawableId() {
        return 2130837596;
    }

    public static int starDrawableId() {
        return 2130837601;
    }

    public static int secondScreenDefaultDrawableId() {
        return 2130837764;
    }

}
