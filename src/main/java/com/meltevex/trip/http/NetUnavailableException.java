package com.meltevex.trip.http;

import java.io.IOException;

/**
 * <P>
 * 连网失败 提示 网络不可用异常
 * </p>
 */
@SuppressWarnings(value = {"all"})
public class NetUnavailableException extends IOException {
}
