/*
 * Creation extras that start as a copy of another set's map entries; the no-argument form copies
 * from CreationExtras.Empty.
 */
package app.viewmodel;

public final class MutableExtras extends CreationExtras {

    public MutableExtras(CreationExtras initialExtras) {
        super();
        this.map.putAll(initialExtras.map);
    }

    public MutableExtras() {
        this(CreationExtras.Empty.INSTANCE);
    }

}
