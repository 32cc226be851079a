package host;

/**
 * The activity that hosts the webchat fragment; BackPressCallback hands it the page's back-press
 * result.
 */
public interface HostCallbacks {
}
