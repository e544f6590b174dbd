/*
 * Exposes one permission name as a string constant under permission.
 */
package apps.caesar.guesstheperson;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "apps.caesar.guesstheperson.permission.C2D_MESSAGE";
    }
}
