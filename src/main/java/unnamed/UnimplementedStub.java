package unnamed;

/**
 * Stub whose only method always throws.
 */
public class UnimplementedStub {
    public void notImplemented() {
        // Throwing a null reference raises NullPointerException, so every call fails.
        throw null;
    }

}
