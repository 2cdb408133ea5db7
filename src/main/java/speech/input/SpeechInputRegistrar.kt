package speech.input

import javax.inject.Inject

/**
 * Injected into Splash; it holds nothing yet.
 */
class SpeechInputRegistrar @Inject constructor()
