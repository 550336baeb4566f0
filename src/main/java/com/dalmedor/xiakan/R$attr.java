package com.dalmedor.xiakan;

/**
 * Attribute IDs share the prefix 0x7F03. ImageSrc, at 2130903040, is exactly 0x7F030000, so it is
 * entry 0.
 */
public final class R$attr {
    /**
     * Entry 0 of the attr type. R$styleable.FHAutoImageView lists this same value as its only
     * element.
     */
    public static final int ImageSrc = 2130903040;
    public static final int autoPlaying = 2130903101;
    public static final int backgroundColor = 2130903119;
    /**
     * Both CirclePageIndicator and LinePageIndicator list this one ID, so a single attribute name
     * serves both styleables.
     */
    public static final int centered = 2130903478;
    public static final int circleWidth = 2130903514;
    public static final int clipPadding = 2130903523;
    public static final int cornerRadius = 2130903619;
    /**
     * EasyLayoutScroll_duration is index 0 because this ID is the smallest in that styleable's
     * array.
     */
    public static final int duration = 2130903689;
    public static final int extendTabIndicatorDrawable = 2130903729;
    public static final int extendTabIndicatorHeight = 2130903730;
    public static final int extendTabIndicatorMarginEnd = 2130903731;
    public static final int extendTabIndicatorMarginStart = 2130903732;
    public static final int extendTabIndicatorOverEnd = 2130903733;
    public static final int extendTabIndicatorOverStart = 2130903734;
    public static final int extendTabIndicatorSelectColor = 2130903735;
    public static final int extendTabIndicatorWidth = 2130903736;
    public static final int extendTabSelectTextSize = 2130903737;
    public static final int extendTabTextSize = 2130903738;
    public static final int fadeDelay = 2130903752;
    public static final int fadeLength = 2130903753;
    public static final int fades = 2130903754;
    public static final int fillColor = 2130903760;
    public static final int firstColor = 2130903762;
    public static final int footerColor = 2130903806;
    public static final int footerIndicatorHeight = 2130903807;
    public static final int footerIndicatorStyle = 2130903808;
    public static final int footerIndicatorUnderlinePadding = 2130903809;
    public static final int footerLineHeight = 2130903810;
    public static final int footerPadding = 2130903811;
    public static final int gapWidth = 2130903817;
    public static final int gif = 2130903819;
    public static final int gifViewStyle = 2130903821;
    public static final int gradient = 2130903823;
    public static final int gradient_bold = 2130903824;
    public static final int gradient_end_color = 2130903825;
    public static final int gradient_start_color = 2130903826;
    /**
     * interval and interval1 are separate attributes with consecutive IDs. Only interval1
     * (2130903877) appears in EasyLayoutScroll.
     */
    public static final int interval = 2130903876;
    public static final int interval1 = 2130903877;
    public static final int linePosition = 2130904112;
    public static final int lineWidth = 2130904114;
    public static final int orientation = 2130904258;
    public static final int pageColor = 2130904269;
    public static final int paused = 2130904280;
    /**
     * progress is listed by LineCustomProgressBar at index 2, after backgroundColor and
     * cornerRadius, whose IDs are lower.
     */
    public static final int progress = 2130904301;
    public static final int progressColorEnd = 2130904304;
    public static final int progressColorStart = 2130904305;
    public static final int radius = 2130904338;
    public static final int secondColor = 2130904382;
    public static final int selectedBold = 2130904386;
    /**
     * selectedColor is shared by LinePageIndicator, TitlePageIndicator and UnderlinePageIndicator,
     * each at its own index.
     */
    public static final int selectedColor = 2130904387;
    public static final int showIndicator = 2130904470;
    public static final int snap = 2130904484;
    public static final int speed = 2130904486;
    public static final int strokeColor = 2130904571;
    /**
     * strokeWidth appears at a different index in CirclePageIndicator (8) and LinePageIndicator
     * (5). Always use the styleable's own index constant.
     */
    public static final int strokeWidth = 2130904572;
    public static final int text = 2130904625;
    public static final int titlePadding = 2130904721;
    public static final int topPadding = 2130904771;
    public static final int unselectedColor = 2130904794;
    /**
     * These six style attributes fill R$styleable.ViewPagerIndicator, indexes 0 to 5, in ID order.
     */
    public static final int vpiCirclePageIndicatorStyle = 2130904809;
    public static final int vpiIconPageIndicatorStyle = 2130904810;
    public static final int vpiLinePageIndicatorStyle = 2130904811;
    public static final int vpiTabPageIndicatorStyle = 2130904812;
    public static final int vpiTitlePageIndicatorStyle = 2130904813;
    public static final int vpiUnderlinePageIndicatorStyle = 2130904814;
    /**
     * The vsb_ IDs run consecutively from 2130904815 to 2130904824. That matches VideoSeekBar
     * indexes 0 to 9.
     */
    public static final int vsb_bar_progress = 2130904815;
    public static final int vsb_drag_bar = 2130904816;
    public static final int vsb_drag_bar_reached_color = 2130904817;
    public static final int vsb_drag_bar_show_on_normal = 2130904818;
    public static final int vsb_progress = 2130904819;
    public static final int vsb_progress_background_color = 2130904820;
    public static final int vsb_progress_bar_color = 2130904821;
    public static final int vsb_progress_color = 2130904822;
    public static final int vsb_progress_drag_height = 2130904823;
    public static final int vsb_progress_height = 2130904824;
}
