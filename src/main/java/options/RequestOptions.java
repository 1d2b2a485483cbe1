package options;

/**
 * The concrete request options; BaseOptions holds all their behaviour.
 */
public final class RequestOptions extends BaseOptions<RequestOptions> {
}
