/*
 * Generic callback that receives a value of type T through onNext.
 */
package pl.dormevia.core.data.model;

public interface DataOnNextListener<T> {
    void onNext(T t);
}
