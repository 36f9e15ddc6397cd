/*
 * Gives each binding property name its own int id, 0 through 56, with every value used exactly
 * once. Fifty of the fields are initialized where they are declared, so they are compile-time
 * constants that the Java compiler copies into any class that reads them. The seven declared blank
 * are assigned in the static block, so readers load them from this class at run time, and they
 * cannot serve as switch case labels.
 */
package jp.bravovel.calbeza;

public class BR
{
    /**
     * Blank final: it must be assigned exactly once in the static block, or the class does not
     * compile.
     */
    public static final int _all;
    public static final int amountUiModel = 1;
    public static final int annotationPointCheck = 2;
    public static final int calbeZaViewModel;
    public static final int backgroundResId = 4;
    public static final int barcodeViewModel;
    public static final int bonusPointClickable = 6;
    public static final int caption = 7;
    public static final int captionVisibility = 8;
    public static final int cartFooterUiModel = 9;
    public static final int cartFormUiModel = 10;
    public static final int colorResId = 11;
    public static final int description = 12;
    public static final int errorMessageUiModel = 13;
    public static final int headerText = 14;
    public static final int headline = 15;
    public static final int icon = 16;
    public static final int isCheckedByDefault = 17;
    public static final int isEmpty = 18;
    public static final int isLoading = 19;
    public static final int isVisibleLabelNotice = 20;
    public static final int isWebPluginAvailable = 21;
    public static final int item = 22;
    public static final int itemBarcodeViewModel = 23;
    public static final int keywordSearchViewModel = 24;
    public static final int label = 25;
    public static final int lottieResId = 26;
    public static final int maintenance = 27;
    public static final int max_my_store = 28;
    public static final int myBoxItemCount = 29;
    public static final int notice = 30;
    public static final int orderHistoryItem = 31;
    public static final int period = 32;
    public static final int pointCardMember = 33;
    public static final int pointCardName = 34;
    public static final int privacyPolicyViewModel;
    public static final int productUiModel = 36;
    public static final int readQrCodeViewModel;
    public static final int reducedTaxRateCaptionVisibility = 38;
    public static final int selectCityViewModel = 39;
    public static final int selectPrefectureViewModel = 40;
    public static final int selected = 41;
    public static final int selectedIcon = 42;
    public static final int sentence = 43;
    public static final int sentenceTextColor = 44;
    public static final int settlementViewModel;
    public static final int store = 46;
    public static final int subTitle = 47;
    public static final int tagUiModel = 48;
    public static final int text = 49;
    public static final int title = 50;
    public static final int titleUiModel = 51;
    public static final int uiModel = 52;
    public static final int value = 53;
    public static final int viewModel = 54;
    public static final int visible;
    public static final int wording = 56;

    /**
     * Fills the gaps left in the sequence: 0, 3, 5, 35, 37, 45 and 55.
     */
    static
    {
        _all = 0;
        calbeZaViewModel = 3;
        barcodeViewModel = 5;
        privacyPolicyViewModel = 35;
        readQrCodeViewModel = 37;
        settlementViewModel = 45;
        visible = 55;
    }
}
