package b8;

/** The typed settings under the config loader's name (see app.setting.Settings). */
public final class Setting extends app.setting.Settings {
}
