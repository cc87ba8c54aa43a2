/*
 * Business error carrying a required error code and an optional message; a null or empty code is
 * rejected with IllegalArgumentException.
 */
package cn.welrevo.exception;

import android.text.TextUtils;

/**
 * 业务异常
 */
public class BizException extends BaseException {

    public String errCode; // 错误码

    public String errMessage; // 错误信息

    public BizException(String errCode,String errMessage) {
        if(TextUtils.isEmpty(errCode))
            throw new IllegalArgumentException("errCode 不能为空");
        this.errCode = errCode;
        this.errMessage = errMessage;
    }

    public String getErrCode() {
        return this.errCode;
    }
    public String getErrMessage() {
        return this.errMessage;
    }




}
