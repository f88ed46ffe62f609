package config;

/**
 * Stand-in for Firebase Remote Config's stored config container, as app.tasks.CallbackAdapter
 * names it (it only casts to it).
 */
public final class ConfigSnapshot {
}
