package com.dalmedor.xiakan;

/**
 * Each int[] lists attribute IDs in ascending order for obtainStyledAttributes. Each _name
 * constant is an index into that array, not an attribute ID.
 */
public final class R$styleable {
    /**
     * Framework attribute IDs (below 0x7F000000) sort first. That is why android_orientation is
     * index 0 and android_background is index 1.
     */
    public static final int[] CirclePageIndicator = {16842948, 16842964, 2130903478, 2130903760, 2130904269, 2130904338, 2130904484, 2130904571, 2130904572};
    /**
     * Index 1 of the array above, 16842964, which LinePageIndicator and UnderlinePageIndicator
     * also list at their index 0.
     */
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_android_orientation = 0;
    public static final int CirclePageIndicator_centered = 2;
    public static final int CirclePageIndicator_fillColor = 3;
    public static final int CirclePageIndicator_pageColor = 4;
    public static final int CirclePageIndicator_radius = 5;
    public static final int CirclePageIndicator_snap = 6;
    public static final int CirclePageIndicator_strokeColor = 7;
    /**
     * Index 8 selects the last element, 2130904572, the same ID as R$attr.strokeWidth.
     */
    public static final int CirclePageIndicator_strokeWidth = 8;
    /**
     * Indexes 0 to 3 follow the IDs' numeric order: circleWidth 2130903514 comes before speed
     * 2130904486.
     */
    public static final int[] CustomProgressBar = {2130903514, 2130903762, 2130904382, 2130904486};
    public static final int CustomProgressBar_circleWidth = 0;
    public static final int CustomProgressBar_firstColor = 1;
    public static final int CustomProgressBar_secondColor = 2;
    public static final int CustomProgressBar_speed = 3;
    public static final int[] CustomTheme = {2130903821};
    public static final int CustomTheme_gifViewStyle = 0;
    /**
     * duration (2130903689) < gradient (2130903823) < interval1 (2130903877) gives indexes 0, 1
     * and 2.
     */
    public static final int[] EasyLayoutScroll = {2130903689, 2130903823, 2130903877};
    public static final int EasyLayoutScroll_duration = 0;
    public static final int EasyLayoutScroll_gradient = 1;
    public static final int EasyLayoutScroll_interval1 = 2;
    public static final int[] ExtendTabLayout = {2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738};
    public static final int ExtendTabLayout_extendTabIndicatorDrawable = 0;
    public static final int ExtendTabLayout_extendTabIndicatorHeight = 1;
    public static final int ExtendTabLayout_extendTabIndicatorMarginEnd = 2;
    public static final int ExtendTabLayout_extendTabIndicatorMarginStart = 3;
    public static final int ExtendTabLayout_extendTabIndicatorOverEnd = 4;
    public static final int ExtendTabLayout_extendTabIndicatorOverStart = 5;
    public static final int ExtendTabLayout_extendTabIndicatorSelectColor = 6;
    public static final int ExtendTabLayout_extendTabIndicatorWidth = 7;
    public static final int ExtendTabLayout_extendTabSelectTextSize = 8;
    public static final int ExtendTabLayout_extendTabTextSize = 9;
    public static final int[] FHAutoImageView = {2130903040};
    public static final int FHAutoImageView_ImageSrc = 0;
    /**
     * Indexes follow the array: freezesAnimation is 2130903815 at 0, gif 2130903819 at 1,
     * loopCount at 2 and paused 2130904280 at 3.
     */
    public static final int[] GifView = {2130903815, 2130903819, 2130904135, 2130904280};
    public static final int GifView_freezesAnimation = 0;
    public static final int GifView_gif = 1;
    public static final int GifView_loopCount = 2;
    public static final int GifView_paused = 3;
    public static final int[] GradientTextView = {2130903824, 2130903825, 2130903826};
    public static final int GradientTextView_gradient_bold = 0;
    public static final int GradientTextView_gradient_end_color = 1;
    public static final int GradientTextView_gradient_start_color = 2;
    /**
     * Sorted by ID, not by name: backgroundColor 2130903119 is index 0 and progressColorStart
     * 2130904305 is index 4.
     */
    public static final int[] LineCustomProgressBar = {2130903119, 2130903619, 2130904301, 2130904304, 2130904305};
    public static final int LineCustomProgressBar_backgroundColor = 0;
    public static final int LineCustomProgressBar_cornerRadius = 1;
    public static final int LineCustomProgressBar_progress = 2;
    public static final int LineCustomProgressBar_progressColorEnd = 3;
    public static final int LineCustomProgressBar_progressColorStart = 4;
    public static final int[] LinePageIndicator = {16842964, 2130903478, 2130903817, 2130904114, 2130904387, 2130904572, 2130904794};
    public static final int LinePageIndicator_android_background = 0;
    public static final int LinePageIndicator_centered = 1;
    public static final int LinePageIndicator_gapWidth = 2;
    public static final int LinePageIndicator_lineWidth = 3;
    public static final int LinePageIndicator_selectedColor = 4;
    public static final int LinePageIndicator_strokeWidth = 5;
    public static final int LinePageIndicator_unselectedColor = 6;
    public static final int[] MyTabItem = {2130904625};
    public static final int MyTabItem_text = 0;
    /**
     * Three framework IDs lead the array. textSize (16842901) is index 0, textColor 1 and
     * background 2, so the names are not in alphabetical order.
     */
    public static final int[] TitlePageIndicator = {16842901, 16842904, 16842964, 2130903523, 2130903806, 2130903807, 2130903808, 2130903809, 2130903810, 2130903811, 2130904112, 2130904386, 2130904387, 2130904721, 2130904771};
    public static final int TitlePageIndicator_android_background = 2;
    public static final int TitlePageIndicator_android_textColor = 1;
    /**
     * textSize is 0 because its framework ID is the smallest of the three, not because of its
     * name.
     */
    public static final int TitlePageIndicator_android_textSize = 0;
    public static final int TitlePageIndicator_clipPadding = 3;
    public static final int TitlePageIndicator_footerColor = 4;
    public static final int TitlePageIndicator_footerIndicatorHeight = 5;
    public static final int TitlePageIndicator_footerIndicatorStyle = 6;
    public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 7;
    public static final int TitlePageIndicator_footerLineHeight = 8;
    public static final int TitlePageIndicator_footerPadding = 9;
    public static final int TitlePageIndicator_linePosition = 10;
    /**
     * selectedBold is 11 and selectedColor 12 by ID order (2130904386, 2130904387). Inserting an
     * attribute shifts every later index.
     */
    public static final int TitlePageIndicator_selectedBold = 11;
    public static final int TitlePageIndicator_selectedColor = 12;
    public static final int TitlePageIndicator_titlePadding = 13;
    public static final int TitlePageIndicator_topPadding = 14;
    public static final int[] UnderlinePageIndicator = {16842964, 2130903752, 2130903753, 2130903754, 2130904387};
    public static final int UnderlinePageIndicator_android_background = 0;
    public static final int UnderlinePageIndicator_fadeDelay = 1;
    public static final int UnderlinePageIndicator_fadeLength = 2;
    public static final int UnderlinePageIndicator_fades = 3;
    public static final int UnderlinePageIndicator_selectedColor = 4;
    /**
     * Ten consecutive IDs map to indexes 0 to 9. For example, vsb_progress_height, 2130904824, is
     * index 9.
     */
    public static final int[] VideoSeekBar = {2130904815, 2130904816, 2130904817, 2130904818, 2130904819, 2130904820, 2130904821, 2130904822, 2130904823, 2130904824};
    public static final int VideoSeekBar_vsb_bar_progress = 0;
    public static final int VideoSeekBar_vsb_drag_bar = 1;
    public static final int VideoSeekBar_vsb_drag_bar_reached_color = 2;
    public static final int VideoSeekBar_vsb_drag_bar_show_on_normal = 3;
    public static final int VideoSeekBar_vsb_progress = 4;
    public static final int VideoSeekBar_vsb_progress_background_color = 5;
    public static final int VideoSeekBar_vsb_progress_bar_color = 6;
    public static final int VideoSeekBar_vsb_progress_color = 7;
    public static final int VideoSeekBar_vsb_progress_drag_height = 8;
    public static final int VideoSeekBar_vsb_progress_height = 9;
    /**
     * This array lists style attributes. Each entry is read as a style reference through the same
     * index-into-array rule.
     */
    public static final int[] ViewPagerIndicator = {2130904809, 2130904810, 2130904811, 2130904812, 2130904813, 2130904814};
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;
    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;
    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
}
