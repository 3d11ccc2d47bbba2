/*
 * Part of the RxHttp stand-in (see ../param/RxHttp.java): when the answer cache is used.
 */
package rxhttp.wrapper.cache;

public enum CacheMode {
    /** The cache is not used. */
    ONLY_NETWORK,
    /** Answers are kept; a failed request reads the kept answer. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
