// Stand-in for EWT's Cancelable: an event whose action a listener can stop.
package oracle.ewt.event;

public interface Cancelable {
    void cancel();
}
