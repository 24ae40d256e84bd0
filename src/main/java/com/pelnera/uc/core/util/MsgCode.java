/*
 * Maps the server error codes ORDER_REPEAT and MARK_REPEAT to string resource IDs for display;
 * callers can test for 0 to find codes with no message. A null code throws, because a switch on a
 * String calls its hashCode.
 */
package com.pelnera.uc.core.util;

import com.sanbao.uc.R;

/**
 * 服务器错误码与提示文字
 */
public final class MsgCode {
    public static final int MSG_charge_order_repeat_error = R.string.MSG_charge_order_repeat_error;
    public static final int MSG_charge_check_mark_repeat_error = R.string.MSG_charge_check_mark_repeat_error;

    /**
     * 错误码转为提示文字资源 id，未知的错误码为 0
     */
    public static int codeToResID(String code) {
        switch (code) {
            case "ORDER_REPEAT":
                return MSG_charge_order_repeat_error;
            case "MARK_REPEAT":
                return MSG_charge_check_mark_repeat_error;
            default:
                return 0;
        }
    }
}
