/*
 * Two environments, each carrying a fixed description that getDesc returns unchanged.
 */
package cn.welrevo.app;

/**
 * 运行环境，AppConfig 按它选择服务地址
 */
public enum AppEnvironment {
    DEVELOPING("开发环境"),
    PRODUCTION("生产环境");

    private final String desc;

    AppEnvironment(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
