package androidx.navigation.common;

public final class R {
  private R () {
  }

  public static final class attr {
    public static final int action = 2130903042;

    public static final int argType = 2130903101;

    public static final int destination = 2130903481;

    public static final int enterAnim = 2130903534;

    public static final int exitAnim = 2130903543;

    public static final int launchSingleTop = 2130903740;

    public static final int mimeType = 2130903901;

    public static final int nullable = 2130903990;

    public static final int popEnterAnim = 2130904053;

    public static final int popExitAnim = 2130904054;

    public static final int popUpTo = 2130904055;

    public static final int popUpToInclusive = 2130904056;

    public static final int popUpToSaveState = 2130904057;

    public static final int restoreState = 2130904096;

    public static final int route = 2130904102;

    public static final int startDestination = 2130904164;

    public static final int uri = 2130904374;

    private attr () {
    }
  }

  public static final class styleable {
    public static final int[] NavAction = {
        0x010100d0,     // android:id
        0x7f0301b9,     // destination
        0x7f0301ee,     // enterAnim
        0x7f0301f7,     // exitAnim
        0x7f0302bc,     // launchSingleTop
        0x7f0303f5,     // popEnterAnim
        0x7f0303f6,     // popExitAnim
        0x7f0303f7,     // popUpTo
        0x7f0303f8,     // popUpToInclusive
        0x7f0303f9,     // popUpToSaveState
        0x7f030420      // restoreState
    };

    public static final int[] NavArgument = {
        0x01010003,     // android:name
        0x010101ed,     // android:defaultValue
        0x7f03003d,     // argType
        0x7f0303b6      // nullable
    };

    public static final int[] NavDeepLink = {
        0x010104ee,     // android:autoVerify
        0x7f030002,     // action
        0x7f03035d,     // mimeType
        0x7f030536      // uri
    };

    public static final int[] NavGraphNavigator = {
        0x7f030464      // startDestination
    };

    public static final int[] Navigator = {
        0x01010001,     // android:label
        0x010100d0,     // android:id
        0x7f030426      // route
    };

    public static final int NavAction_android_id = 0;

    public static final int NavAction_destination = 1;

    public static final int NavAction_enterAnim = 2;

    public static final int NavAction_exitAnim = 3;

    public static final int NavAction_launchSingleTop = 4;

    public static final int NavAction_popEnterAnim = 5;

    public static final int NavAction_popExitAnim = 6;

    public static final int NavAction_popUpTo = 7;

    public static final int NavAction_popUpToInclusive = 8;

    public static final int NavAction_popUpToSaveState = 9;

    public static final int NavAction_restoreState = 10;

    public static final int NavArgument_android_defaultValue = 1;

    public static final int NavArgument_android_name = 0;

    public static final int NavArgument_argType = 2;

    public static final int NavArgument_nullable = 3;

    public static final int NavDeepLink_action = 1;

    public static final int NavDeepLink_android_autoVerify = 0;

    public static final int NavDeepLink_mimeType = 2;

    public static final int NavDeepLink_uri = 3;

    public static final int NavGraphNavigator_startDestination = 0;

    public static final int Navigator_android_id = 1;

    public static final int Navigator_android_label = 0;

    public static final int Navigator_route = 2;

    private styleable () {
    }
  }
}
