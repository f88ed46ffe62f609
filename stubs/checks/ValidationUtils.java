package checks;

/** Stand-in for the Facebook SDK's argument checks, as app.tasks.DispatchTask/InstallPingTask call them. */
public final class ValidationUtils {
    private ValidationUtils() {
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
