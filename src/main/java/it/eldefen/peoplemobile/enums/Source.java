package it.eldefen.peoplemobile.enums;

/**
 * This {@link java.lang.Enum} may be used to specify the preferred source of the data.
 */
public enum Source {

    /**
     * These constants carry no data; behaviour for each is decided by callers.
     */
    REMOTE_ONLY,
    CACHED_REMOTE,
    LOCAL_ONLY
}
