/*
 * Binds BaseComponent to antichess piece types, antichess moves and SessionState, adding nothing
 * of its own.
 */
package app.di;

import com.rensalix.serializable.antichess.models.AntichessPieceMove;
import com.rensalix.serializable.antichess.models.AntichessPieceType;

import wiring.BaseComponent;

public class AppComponent
  extends BaseComponent<AntichessPieceType, AntichessPieceMove, SessionState> {

}
