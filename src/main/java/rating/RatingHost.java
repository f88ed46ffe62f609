package rating;

/**
 * The host a rate dialog reports to (ActivityHolder wraps MainActivity).
 */
public interface RatingHost {
}
