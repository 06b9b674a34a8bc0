package config;

/**
 * The remote "data_json" value, read with Gson: the live version code and the start-up switches.
 */
public final class AppConfig {
    /**
     * Boxed types, so a key missing from the JSON makes its getter return null, not 0 or false.
     */
    private Integer versionCode;
    private Boolean forceUpdate;
    private Boolean maintenance;
    private Boolean enabled;

    public Integer getVersionCode() {
        return versionCode;
    }

    public Boolean getForceUpdate() {
        return forceUpdate;
    }

    public Boolean getMaintenance() {
        return maintenance;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
