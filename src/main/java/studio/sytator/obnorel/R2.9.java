package studio.sytator.obnorel;

/**
 * Every field in these holders is a static final int set from a literal, so Java treats each one
 * as a compile-time constant. Any class that reads one copies the number into its own class file.
 * Changing a value therefore takes effect only in classes compiled again afterwards, and older
 * class files keep the old number. Being constants also lets these fields serve as switch case
 * labels and as annotation element values, which plain static ints cannot.
 */
public final class R2 {

  /**
   * The holder is static, so it is reached as R2.color.NAME with no R2 instance. It is final, so
   * nothing can extend it. Its values start at 1379 and rise by one per field, in listed order, up
   * to 1872: 494 fields and 494 distinct numbers. Because they are distinct, any set of these
   * fields can share one switch. Two fields with the same value would make such a switch fail to
   * compile with a duplicate case label.
   */
  public static final class color {
    /**
     * The list runs in character-code order of the names, and the numbers climb with it. Uppercase
     * letters sort before lowercase, which is why every name starting with a capital comes before
     * abc_background_cache_hint_selector_material_dark at 1499. Digits sort before letters, and
     * the underscore falls between uppercase and lowercase. Adding a field in its sorted place
     * while keeping the numbers consecutive means renumbering every field after it.
     */
    public static final int A7A6A6 = 1379;
    public static final int A7A7A7 = 1380;
    public static final int AEA36E = 1381;
    public static final int AF2400 = 1382;
    /**
     * Java names are case-sensitive, so Blue (1383) and blue (1547) further down are two separate
     * constants with different values. Changing the case of a reference silently switches to the
     * other field instead of failing to compile.
     */
    public static final int Blue = 1383;
    public static final int C010107 = 1384;
    public static final int C070707 = 1385;
    public static final int C313131 = 1386;
    public static final int C333333 = 1387;
    public static final int C3D4256 = 1388;
    public static final int C41413B = 1389;
    public static final int C444443 = 1390;
    public static final int C444444 = 1391;
    public static final int C4E1C02 = 1392;
    public static final int C6241B = 1393;
    public static final int C66000000 = 1394;
    public static final int C666666 = 1395;
    public static final int C6D1803 = 1396;
    public static final int C707070 = 1397;
    public static final int C717171 = 1398;
    public static final int C77000000 = 1399;
    public static final int C818181 = 1400;
    public static final int C898989 = 1401;
    public static final int C8affd800 = 1402;
    public static final int C999999 = 1403;
    public static final int CA5B02 = 1404;
    public static final int CACCD8 = 1405;
    public static final int D0CCCC = 1406;
    public static final int D0D0D0 = 1407;
    public static final int D4D4D4 = 1408;
    public static final int D9D9D9 = 1409;
    public static final int DA8C08 = 1410;
    public static final int E0E0E0 = 1411;
    public static final int E1E1E1 = 1412;
    public static final int E6C37F = 1413;
    public static final int EAEAEA = 1414;
    public static final int EB5940 = 1415;
    public static final int EC3823 = 1416;
    public static final int ECECEC = 1417;
    public static final int EE8033 = 1418;
    public static final int EEEEEE = 1419;
    public static final int F00909 = 1420;
    public static final int F0F0F0 = 1421;
    public static final int F10605 = 1422;
    public static final int F10F0F = 1423;
    public static final int F33D3D = 1424;
    public static final int F3F3F3 = 1425;
    public static final int F4CC10 = 1426;
    public static final int F4CF02 = 1427;
    public static final int F57E0A = 1428;
    public static final int F58316 = 1429;
    public static final int F5F5F5 = 1430;
    public static final int F6C608 = 1431;
    public static final int F6F6F6 = 1432;
    public static final int F70002 = 1433;
    public static final int F7CBB7 = 1434;
    public static final int F7E99E = 1435;
    public static final int F7F7F7 = 1436;
    public static final int F8D148 = 1437;
    public static final int F8F8F8 = 1438;
    public static final int F9F7FA = 1439;
    public static final int F9F7FA80 = 1440;
    public static final int F9F9F9 = 1441;
    public static final int FAC511 = 1442;
    public static final int FAFAFA = 1443;
    public static final int FBE993 = 1444;
    public static final int FBEDEB = 1445;
    public static final int FC581B = 1446;
    public static final int FCDB7A = 1447;
    public static final int FD6C03 = 1448;
    public static final int FDC453 = 1449;
    public static final int FE0201 = 1450;
    public static final int FEF9E7 = 1451;
    public static final int FEFEFE = 1452;
    /**
     * The number is not derived from the field name. FF0000 holds 1453, and 1453 is just this
     * field's position in the run, counted from 1379. The value should not be read or used as
     * anything computed from the name.
     */
    public static final int FF0000 = 1453;
    public static final int FF24BF53 = 1454;
    /**
     * FF333333 (1455) has a lowercase twin, ff333333, at 1722. Likewise FFD909 (1471) pairs with
     * ffd909 (1724), and C8affd800 (1402) sits apart from ffd800 (1723). Each pair holds two
     * unrelated numbers.
     */
    public static final int FF333333 = 1455;
    public static final int FF63D658 = 1456;
    public static final int FF666666 = 1457;
    public static final int FF6C00 = 1458;
    public static final int FF7F7F7F = 1459;
    public static final int FF818181 = 1460;
    public static final int FF8809 = 1461;
    public static final int FF999999 = 1462;
    public static final int FF9A09 = 1463;
    public static final int FFA353 = 1464;
    public static final int FFB109 = 1465;
    public static final int FFC209 = 1466;
    public static final int FFC500 = 1467;
    public static final int FFC808 = 1468;
    public static final int FFCF09 = 1469;
    public static final int FFD701 = 1470;
    public static final int FFD909 = 1471;
    public static final int FFDA17 = 1472;
    public static final int FFDEFFE8 = 1473;
    public static final int FFEAEA = 1474;
    public static final int FFEBC2 = 1475;
    public static final int FFF6DB = 1476;
    public static final int FFF6F6F6 = 1477;
    public static final int FFF7CE = 1478;
    public static final int FFF7E99E = 1479;
    public static final int FFF9D5 = 1480;
    public static final int FFFBE5 = 1481;
    public static final int FFFBE6 = 1482;
    public static final int FFFC581B = 1483;
    public static final int FFFCED = 1484;
    public static final int FFFCFBFC = 1485;
    public static final int FFFDEF = 1486;
    public static final int FFFFBD09 = 1487;
    public static final int FFFFD909 = 1488;
    public static final int FFFFEC84 = 1489;
    public static final int FFFFFF = 1490;
    public static final int FFFFFFFF = 1491;
    /**
     * Green (1492) and green (1745) are another case-only pair with different values.
     */
    public static final int Green = 1492;
    public static final int MainCenterEnd = 1493;
    public static final int MainCenterStart = 1494;
    public static final int MainTabNormal = 1495;
    public static final int MainTabSelected = 1496;
    public static final int Orange = 1497;
    public static final int Yellow = 1498;
    /**
     * From here on every name starts with a lowercase letter or follows one, so the character-code
     * order continues as plain alphabetical order. One exception: an underscore after a lowercase
     * letter sorts after digits and uppercase letters but before lowercase letters, so
     * c3_9_colorsel sits between c333333c666666sel and c9c9c9.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 1499;
    public static final int abc_background_cache_hint_selector_material_light = 1500;
    public static final int abc_btn_colored_borderless_text_material = 1501;
    public static final int abc_btn_colored_text_material = 1502;
    public static final int abc_color_highlight_material = 1503;
    public static final int abc_decor_view_status_guard = 1504;
    public static final int abc_decor_view_status_guard_light = 1505;
    public static final int abc_hint_foreground_material_dark = 1506;
    public static final int abc_hint_foreground_material_light = 1507;
    public static final int abc_primary_text_disable_only_material_dark = 1508;
    public static final int abc_primary_text_disable_only_material_light = 1509;
    public static final int abc_primary_text_material_dark = 1510;
    public static final int abc_primary_text_material_light = 1511;
    public static final int abc_search_url_text = 1512;
    public static final int abc_search_url_text_normal = 1513;
    public static final int abc_search_url_text_pressed = 1514;
    public static final int abc_search_url_text_selected = 1515;
    public static final int abc_secondary_text_material_dark = 1516;
    public static final int abc_secondary_text_material_light = 1517;
    public static final int abc_tint_btn_checkable = 1518;
    public static final int abc_tint_default = 1519;
    public static final int abc_tint_edittext = 1520;
    public static final int abc_tint_seek_thumb = 1521;
    public static final int abc_tint_spinner = 1522;
    public static final int abc_tint_switch_track = 1523;
    public static final int accent_material_dark = 1524;
    public static final int accent_material_light = 1525;
    public static final int aliceblue = 1526;
    public static final int alphawhite = 1527;
    public static final int androidx_core_ripple_material_light = 1528;
    public static final int androidx_core_secondary_text_default_material_light = 1529;
    public static final int antiquewhite = 1530;
    public static final int aqua = 1531;
    public static final int aquamarine = 1532;
    public static final int article_row_text_color = 1533;
    public static final int articles_divider_color = 1534;
    public static final int azure = 1535;
    public static final int background = 1536;
    public static final int background_floating_material_dark = 1537;
    public static final int background_floating_material_light = 1538;
    public static final int background_material_dark = 1539;
    public static final int background_material_light = 1540;
    public static final int beige = 1541;
    public static final int bisque = 1542;
    public static final int black = 1543;
    public static final int black_30p = 1544;
    public static final int black_text = 1545;
    public static final int blanchedalmond = 1546;
    public static final int blue = 1547;
    public static final int blueviolet = 1548;
    public static final int bottom_customer_text_color = 1549;
    public static final int bright_foreground_disabled_material_dark = 1550;
    public static final int bright_foreground_disabled_material_light = 1551;
    public static final int bright_foreground_inverse_material_dark = 1552;
    public static final int bright_foreground_inverse_material_light = 1553;
    public static final int bright_foreground_material_dark = 1554;
    public static final int bright_foreground_material_light = 1555;
    public static final int brown = 1556;
    public static final int btn3 = 1557;
    public static final int btn_bg_gray = 1558;
    public static final int btn_blue = 1559;
    public static final int btn_blue_normal = 1560;
    public static final int btn_blue_pressed = 1561;
    public static final int btn_gray_normal = 1562;
    public static final int btn_gray_pressed_status = 1563;
    public static final int burlywood = 1564;
    public static final int button_material_dark = 1565;
    public static final int button_material_light = 1566;
    /**
     * This name starts with c and then a digit, so it sorts before cadetblue (1570), whose second
     * character is a letter. c333333c666666sel comes first because 3 sorts below the underscore in
     * c3_9_colorsel.
     */
    public static final int c333333c666666sel = 1567;
    public static final int c3_9_colorsel = 1568;
    public static final int c9c9c9 = 1569;
    public static final int cadetblue = 1570;
    public static final int capture_text_cover_bg = 1571;
    public static final int cardview_dark_background = 1572;
    public static final int cardview_light_background = 1573;
    public static final int cardview_shadow_end_color = 1574;
    public static final int cardview_shadow_start_color = 1575;
    public static final int chartreuse = 1576;
    public static final int checkbox_themeable_attribute_color = 1577;
    public static final int chocolate = 1578;
    public static final int choosewithdrawal_color_sel = 1579;
    public static final int color00Black = 1580;
    public static final int color02Black = 1581;
    public static final int color04Black = 1582;
    public static final int color16Black = 1583;
    public static final int color32Black = 1584;
    public static final int color36Black = 1585;
    public static final int color48Black = 1586;
    public static final int color64Black = 1587;
    public static final int color87Black = 1588;
    public static final int colorAccent = 1589;
    public static final int colorBlack = 1590;
    public static final int colorDiscountsEnd = 1591;
    public static final int colorDiscountsStart = 1592;
    public static final int colorLine = 1593;
    public static final int colorMain = 1594;
    public static final int colorPrimary = 1595;
    public static final int colorPrimaryDark = 1596;
    public static final int colorRegisterLogin = 1597;
    public static final int colorRegisterTab = 1598;
    public static final int colorSearchNew = 1599;
    public static final int colorSearchQuickly = 1600;
    public static final int colorSearchRecommend = 1601;
    public static final int colorTablewareEnd = 1602;
    public static final int colorTablewareStart = 1603;
    public static final int colorTransparent = 1604;
    public static final int colorUserBalanceEnd = 1605;
    public static final int colorUserBalanceStart = 1606;
    public static final int colorWhite = 1607;
    public static final int colorWhite00 = 1608;
    /**
     * The underscore sorts after uppercase W, so color_FAA032 follows colorWhite00 (1608). It
     * still comes before comm_bg (1610), because l sorts before m.
     */
    public static final int color_FAA032 = 1609;
    public static final int comm_bg = 1610;
    public static final int comm_button_blue = 1611;
    public static final int comm_card_bg = 1612;
    public static final int comm_cutline = 1613;
    public static final int comm_text_black = 1614;
    public static final int comm_text_blue = 1615;
    public static final int comm_text_green = 1616;
    public static final int comm_text_left = 1617;
    public static final int comm_text_red = 1618;
    public static final int comm_text_right = 1619;
    public static final int comm_text_tips = 1620;
    public static final int comm_text_yellow = 1621;
    public static final int comment_text_color = 1622;
    public static final int common_bg = 1623;
    public static final int common_botton_bar_blue = 1624;
    public static final int common_google_signin_btn_text_dark = 1625;
    public static final int common_google_signin_btn_text_dark_default = 1626;
    public static final int common_google_signin_btn_text_dark_disabled = 1627;
    public static final int common_google_signin_btn_text_dark_focused = 1628;
    public static final int common_google_signin_btn_text_dark_pressed = 1629;
    public static final int common_google_signin_btn_text_light = 1630;
    public static final int common_google_signin_btn_text_light_default = 1631;
    public static final int common_google_signin_btn_text_light_disabled = 1632;
    public static final int common_google_signin_btn_text_light_focused = 1633;
    public static final int common_google_signin_btn_text_light_pressed = 1634;
    public static final int common_google_signin_btn_tint = 1635;
    public static final int content_color = 1636;
    public static final int coral = 1637;
    public static final int cornflowerblue = 1638;
    public static final int cornsilk = 1639;
    public static final int crimson = 1640;
    public static final int cutline_gray = 1641;
    public static final int cyan = 1642;
    public static final int darkblue = 1643;
    public static final int darkcyan = 1644;
    public static final int darkgoldenrod = 1645;
    /**
     * darkgray (1646) and darkgrey (1648) differ in one letter and are separate constants.
     * darkslategray and darkslategrey, dimgray and dimgrey, and lightgray and lightgrey follow the
     * same pattern, each with its own number.
     */
    public static final int darkgray = 1646;
    public static final int darkgreen = 1647;
    public static final int darkgrey = 1648;
    public static final int darkkhaki = 1649;
    public static final int darkmagenta = 1650;
    public static final int darkolivegreen = 1651;
    public static final int darkorange = 1652;
    public static final int darkorchid = 1653;
    public static final int darkred = 1654;
    public static final int darksalmon = 1655;
    public static final int darkseagreen = 1656;
    public static final int darkslateblue = 1657;
    public static final int darkslategray = 1658;
    public static final int darkslategrey = 1659;
    public static final int darkturquoise = 1660;
    public static final int darkviolet = 1661;
    public static final int deeppink = 1662;
    public static final int deepskyblue = 1663;
    public static final int delivery_rb_selector = 1664;
    public static final int design_bottom_navigation_shadow_color = 1665;
    public static final int design_box_stroke_color = 1666;
    public static final int design_dark_default_color_background = 1667;
    public static final int design_dark_default_color_error = 1668;
    public static final int design_dark_default_color_on_background = 1669;
    public static final int design_dark_default_color_on_error = 1670;
    public static final int design_dark_default_color_on_primary = 1671;
    public static final int design_dark_default_color_on_secondary = 1672;
    public static final int design_dark_default_color_on_surface = 1673;
    public static final int design_dark_default_color_primary = 1674;
    public static final int design_dark_default_color_primary_dark = 1675;
    public static final int design_dark_default_color_primary_variant = 1676;
    public static final int design_dark_default_color_secondary = 1677;
    public static final int design_dark_default_color_secondary_variant = 1678;
    public static final int design_dark_default_color_surface = 1679;
    public static final int design_default_color_background = 1680;
    public static final int design_default_color_error = 1681;
    public static final int design_default_color_on_background = 1682;
    public static final int design_default_color_on_error = 1683;
    public static final int design_default_color_on_primary = 1684;
    public static final int design_default_color_on_secondary = 1685;
    public static final int design_default_color_on_surface = 1686;
    public static final int design_default_color_primary = 1687;
    public static final int design_default_color_primary_dark = 1688;
    public static final int design_default_color_primary_variant = 1689;
    public static final int design_default_color_secondary = 1690;
    public static final int design_default_color_secondary_variant = 1691;
    public static final int design_default_color_surface = 1692;
    public static final int design_error = 1693;
    public static final int design_fab_shadow_end_color = 1694;
    public static final int design_fab_shadow_mid_color = 1695;
    public static final int design_fab_shadow_start_color = 1696;
    public static final int design_fab_stroke_end_inner_color = 1697;
    public static final int design_fab_stroke_end_outer_color = 1698;
    public static final int design_fab_stroke_top_inner_color = 1699;
    public static final int design_fab_stroke_top_outer_color = 1700;
    public static final int design_icon_tint = 1701;
    public static final int design_snackbar_background_color = 1702;
    public static final int dim_foreground_disabled_material_dark = 1703;
    public static final int dim_foreground_disabled_material_light = 1704;
    public static final int dim_foreground_material_dark = 1705;
    public static final int dim_foreground_material_light = 1706;
    public static final int dimgray = 1707;
    public static final int dimgrey = 1708;
    public static final int divider_color = 1709;
    public static final int dodgerblue = 1710;
    public static final int emoji_send_btn_disable_bg_color = 1711;
    public static final int emoji_send_btn_enable_bg_color = 1712;
    public static final int emojicon_tab_nomal = 1713;
    public static final int emojicon_tab_selected = 1714;
    public static final int emui_color_gray_1 = 1715;
    public static final int emui_color_gray_10 = 1716;
    public static final int emui_color_gray_7 = 1717;
    public static final int error_color_material_dark = 1718;
    public static final int error_color_material_light = 1719;
    public static final int exchange_rb_color_sel = 1720;
    public static final int fair_green = 1721;
    /**
     * This field sorts after fair_green because a comes before f in the second character. It is
     * not adjacent to FF333333, since every uppercase F name was placed much earlier.
     */
    public static final int ff333333 = 1722;
    public static final int ffd800 = 1723;
    public static final int ffd909 = 1724;
    public static final int fff6c3 = 1725;
    public static final int firebrick = 1726;
    public static final int floralwhite = 1727;
    public static final int foreground_material_dark = 1728;
    public static final int foreground_material_light = 1729;
    public static final int forestgreen = 1730;
    public static final int fsk_subtitle_black = 1731;
    public static final int fuchsia = 1732;
    public static final int gainsboro = 1733;
    public static final int ghostwhite = 1734;
    public static final int gold = 1735;
    public static final int gold_light = 1736;
    public static final int gold_light2 = 1737;
    public static final int goldenrod = 1738;
    public static final int gray = 1739;
    public static final int gray_border = 1740;
    public static final int gray_light = 1741;
    public static final int gray_normal = 1742;
    public static final int gray_pressed = 1743;
    public static final int gray_text = 1744;
    public static final int green = 1745;
    public static final int green_border = 1746;
    public static final int green_text = 1747;
    public static final int green_verify = 1748;
    public static final int greenyellow = 1749;
    public static final int grey = 1750;
    public static final int grey_200 = 1751;
    public static final int grey_50 = 1752;
    public static final int grey_color1 = 1753;
    public static final int grey_color2 = 1754;
    public static final int grey_color3 = 1755;
    public static final int grid_state_focused = 1756;
    public static final int grid_state_pressed = 1757;
    public static final int hd_menu_msg_text_color = 1758;
    public static final int highlighted_text_material_dark = 1759;
    public static final int highlighted_text_material_light = 1760;
    public static final int hint_text = 1761;
    public static final int holo_blue_bright = 1762;
    public static final int holo_green_light = 1763;
    public static final int holo_orange_light = 1764;
    public static final int holo_red_light = 1765;
    public static final int honeydew = 1766;
    public static final int hotpink = 1767;
    public static final int ic_back_press = 1768;
    public static final int ic_red = 1769;
    public static final int ic_taobao = 1770;
    public static final int ic_yellow = 1771;
    public static final int indianred = 1772;
    public static final int indigo = 1773;
    public static final int ip_camera_pre = 1774;
    public static final int ip_color_accent = 1775;
    public static final int ip_color_press = 1776;
    public static final int ip_color_primary = 1777;
    public static final int ip_color_primary_dark = 1778;
    public static final int ip_color_primary_trans = 1779;
    public static final int ip_text_primary_inverted = 1780;
    public static final int ip_text_secondary_inverted = 1781;
    public static final int ivory = 1782;
    public static final int khaki = 1783;
    public static final int lavender = 1784;
    public static final int lavenderblush = 1785;
    public static final int lawngreen = 1786;
    public static final int lemonchiffon = 1787;
    public static final int light_white = 1788;
    public static final int lightblue = 1789;
    public static final int lightcoral = 1790;
    public static final int lightcyan = 1791;
    public static final int lightgoldenrodyellow = 1792;
    public static final int lightgray = 1793;
    public static final int lightgreen = 1794;
    public static final int lightgrey = 1795;
    public static final int lightpink = 1796;
    public static final int lightsalmon = 1797;
    public static final int lightseagreen = 1798;
    public static final int lightskyblue = 1799;
    public static final int lightslategray = 1800;
    public static final int lightslategrey = 1801;
    public static final int lightsteelblue = 1802;
    public static final int lightyellow = 1803;
    public static final int lime = 1804;
    public static final int limegreen = 1805;
    public static final int line_gray = 1806;
    public static final int linen = 1807;
    public static final int list_divider = 1808;
    public static final int list_item_pressed = 1809;
    public static final int magenta = 1810;
    public static final int main_bg = 1811;
    public static final int main_bg_color = 1812;
    public static final int main_gray = 1813;
    public static final int main_green = 1814;
    public static final int main_text_color = 1815;
    public static final int main_yellow = 1816;
    public static final int maroon = 1817;
    public static final int material_blue_grey_800 = 1818;
    public static final int material_blue_grey_900 = 1819;
    public static final int material_blue_grey_950 = 1820;
    public static final int material_deep_teal_200 = 1821;
    public static final int material_deep_teal_500 = 1822;
    public static final int material_grey_100 = 1823;
    public static final int material_grey_300 = 1824;
    public static final int material_grey_50 = 1825;
    public static final int material_grey_600 = 1826;
    public static final int material_grey_800 = 1827;
    public static final int material_grey_850 = 1828;
    public static final int material_grey_900 = 1829;
    public static final int material_on_background_disabled = 1830;
    public static final int material_on_background_emphasis_high_type = 1831;
    public static final int material_on_background_emphasis_medium = 1832;
    public static final int material_on_primary_disabled = 1833;
    public static final int material_on_primary_emphasis_high_type = 1834;
    public static final int material_on_primary_emphasis_medium = 1835;
    public static final int material_on_surface_disabled = 1836;
    public static final int material_on_surface_emphasis_high_type = 1837;
    public static final int material_on_surface_emphasis_medium = 1838;
    public static final int material_slider_active_tick_marks_color = 1839;
    public static final int material_slider_active_track_color = 1840;
    public static final int material_slider_halo_color = 1841;
    public static final int material_slider_inactive_tick_marks_color = 1842;
    public static final int material_slider_inactive_track_color = 1843;
    public static final int material_slider_thumb_color = 1844;
    public static final int mediumaquamarine = 1845;
    public static final int mediumblue = 1846;
    public static final int mediumorchid = 1847;
    public static final int mediumpurple = 1848;
    public static final int mediumseagreen = 1849;
    public static final int mediumslateblue = 1850;
    public static final int mediumspringgreen = 1851;
    public static final int mediumturquoise = 1852;
    public static final int mediumvioletred = 1853;
    public static final int menu_item_bg = 1854;
    public static final int menu_item_press = 1855;
    public static final int midnightblue = 1856;
    public static final int mintcream = 1857;
    public static final int mistyrose = 1858;
    public static final int moccasin = 1859;
    public static final int mtrl_bottom_nav_colored_item_tint = 1860;
    public static final int mtrl_bottom_nav_colored_ripple_color = 1861;
    public static final int mtrl_bottom_nav_item_tint = 1862;
    public static final int mtrl_bottom_nav_ripple_color = 1863;
    public static final int mtrl_btn_bg_color_selector = 1864;
    public static final int mtrl_btn_ripple_color = 1865;
    public static final int mtrl_btn_stroke_color_selector = 1866;
    public static final int mtrl_btn_text_btn_bg_color_selector = 1867;
    public static final int mtrl_btn_text_btn_ripple_color = 1868;
    public static final int mtrl_btn_text_color_disabled = 1869;
    public static final int mtrl_btn_text_color_selector = 1870;
    public static final int mtrl_btn_transparent_bg_color = 1871;
    /**
     * This is the highest color value, 1872. The next holder starts at 3053, so the two ranges do
     * not touch. A new color placed here at 1873 would still stay below the dimen values.
     */
    public static final int mtrl_calendar_item_stroke_color = 1872;
  }

  /**
   * Like color, this holder is static and final and holds only int constants. Its values run from
   * 3053 to 3057, five consecutive numbers, all above the color range of 1379 to 1872. No color
   * value equals a dimen value, so fields from both holders can be mixed in one switch without
   * duplicate labels.
   */
  public static final class dimen {
    /**
     * The order here also follows character codes. tooltip_vertical_padding comes before
     * tooltip_y_offset_non_touch because v sorts before y. wheelSelectorHeight comes before
     * wheel_spacing because uppercase S sorts before the underscore.
     */
    public static final int tooltip_vertical_padding = 3053;
    public static final int tooltip_y_offset_non_touch = 3054;
    public static final int tooltip_y_offset_touch = 3055;
    /**
     * Case matters in this holder too. wheelSelectorHeight (3056) and wheel_spacing (3057) are
     * distinct fields, and the numbers stay consecutive across them with no gap.
     */
    public static final int wheelSelectorHeight = 3056;
    public static final int wheel_spacing = 3057;
  }
}
