/*
 * Holds runtime state shared across the UI as public static fields that other classes read and
 * write directly, with no accessors. The static initializer calls BoardInfo.INSTANCE.isIdealUser()
 * once, when the class first loads, and ignores its result. Slot and length arrays start at -1 and
 * value buffers start at 0. The order and colour tables are fixed lookups, while the flags,
 * counters and current selections change as tests run.
 */
package app.jaldaria.ui;

import android.graphics.Color;

import app.device.BoardInfo;
import app.report.model.LengthUnit;

/**
 * 运行时共享的全局状态
 */
public class AppSettings {
    static {
        BoardInfo.INSTANCE.isIdealUser();
    }

    public static boolean gigabitPairsLinked = false;
    public static boolean crossedPair = false;
    public static int connectedWires = 0;

    /**
     * pendingSlots and activeSlots hold eight entries, but detectedSlots holds nine, so code that
     * copies between them must not assume equal lengths.
     */
    public static int[] pendingSlots = {-1, -1, -1, -1, -1, -1, -1, -1};
    public static int[] activeSlots = {-1, -1, -1, -1, -1, -1, -1, -1};
    public static int[] detectedSlots = {-1, -1, -1, -1, -1, -1, -1, -1, -1};

    public static CableType connectionType = CableType.other;
    public static int lastIndex = -1;

    /**
     * All four nine-entry buffers here and below start at zero.
     */
    public static int[] valueBuffer = {0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static int[] checksumBuffer = {0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static boolean versionValid = false;

    public static int[] oldValues = {0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static int[] newValues = {0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Eight entries, one per position in the order tables, each -1 until set.
     */
    public static int[] wireLengths = {-1, -1, -1, -1, -1, -1, -1, -1};
    public static int statusCode = 0;

    public static String groupTag = "G";
    public static boolean selectMode = false;

    public static boolean anyWireOpen = false;
    public static boolean noCable = false;

    // 线序映射表
    public static int[] defaultOrder = {1, 2, 3, 4, 5, 6, 7, 8};
    /**
     * Each order table has eight positions. -1 in partialOrder and reverseMap marks
     * positions left unmapped.
     */
    public static int[] altOrder = {3, 6, 1, 7, 8, 2, 4, 5};
    /**
     * mappedOrder matches altOrder at positions 1, 2, 3 and 6 and swaps the rest: 7,8,4,5 become
     * 4,5,7,8. partialOrder keeps only those four shared positions, and reverseMap keeps the
     * defaultOrder values 1,2,3,6 at the same positions.
     */
    public static int[] mappedOrder = {3, 6, 1, 4, 5, 2, 7, 8};
    public static int[] partialOrder = {3, 6, 1, -1, -1, 2, -1, -1};
    public static int[] reverseMap = {1, 2, 3, -1, -1, 6, -1, -1};

    // 显示颜色映射
    public static int[] colorMapA =
            {
                    Color.rgb(0, 0xFF, 0), Color.rgb(0, 0xFF, 0),
                    Color.rgb(255, 143, 44), Color.rgb(0, 0, 0xFF),
                    Color.rgb(0, 0, 0xFF), Color.rgb(255, 143, 44),
                    Color.rgb(132, 0x44, 11), Color.rgb(132, 0x44, 11),
                    Color.rgb(0x88, 0x88, 0x88)
            };

    /**
     * Entries 0, 1, 2 and 5 swap the green and orange values of colorMapA. Entries 3, 4, 6 and 7
     * and the grey ninth entry match colorMapA.
     */
    public static int[] colorMapB =
            {
                    Color.rgb(255, 143, 44), Color.rgb(255, 143, 44),
                    Color.rgb(0, 0xFF, 0), Color.rgb(0, 0, 0xFF),
                    Color.rgb(0, 0, 0xFF), Color.rgb(0, 0xFF, 0),
                    Color.rgb(132, 0x44, 11), Color.rgb(132, 0x44, 11),
                    Color.rgb(0x88, 0x88, 0x88)
            };

    /**
     * This is the same array object as colorMapB, so changing an element through either name
     * changes both.
     */
    public static int[] colorMapC = colorMapB;
    // 默认颜色
    public static int defaultColor = Color.GRAY;
    /**
     * The defaults below are replaced at runtime, for example UnitClickListener assigns unit.
     */
    public static int highlightColor = Color.YELLOW;
    public static ProtocolType protocol = ProtocolType.UTP;
    public static LengthUnit unit = LengthUnit.METER;

}
