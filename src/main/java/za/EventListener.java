/*
 * Callback contract that receives a button-mode event and a competition-config result.
 */
package za;

import cb.CompetitionConfig;

import vb.ButtonMode;

public interface EventListener {

    void handleEvent(ButtonMode event);

    void handleResult(CompetitionConfig result);
}
