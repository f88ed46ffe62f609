// Stand-in for the ads SDK's load error (a6.AdLoadError): why an ad request brought no ad.
package a6;

public class AdLoadError {
    public final String message;

    public AdLoadError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
