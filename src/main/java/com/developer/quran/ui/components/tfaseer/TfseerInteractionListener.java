/*
 * A single callback asking the host to close its screen.
 */
package com.developer.quran.ui.components.tfaseer;

public interface TfseerInteractionListener  {
      void finishScreen();

}
