package hu.mibebex.spektrumkviz;

/**
 * The data-binding property ids of the app module. The bindings name only _all here (any
 * property); their variable ids (setVariable, notifyPropertyChanged) are written as numbers.
 */
public class BR {
    public static final int _all = 0;
}
