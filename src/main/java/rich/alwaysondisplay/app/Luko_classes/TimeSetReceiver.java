package rich.alwaysondisplay.app.Luko_classes;

/**
 * The receiver of a clock inflated from a layout; it keeps the hands current like TimeTickReceiver.
 */
class TimeSetReceiver extends TimeTickReceiver {
    /**
     * Adds nothing to TimeTickReceiver; onReceive is inherited unchanged.
     */
    TimeSetReceiver(Luko_Analog_Clock clock) {
        super(clock);
    }
}
