package app.menu;

public final class MainScreenAction implements Runnable {
   public final int kind;
   public final GameScreen owner;

   public MainScreenAction(GameScreen owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      // Kind 0 starts the game again in mode 1, takes back a move in mode 2 and does nothing in other modes. Any other kind
      // launches the renderer.
      switch(this.kind) {
      case 0: {
         GameScreen screen = this.owner;
         int mode = screen.mode;
         if (mode == 1) {
            screen.host.restartCurrentGame();
         } else if (mode == 2) {
            screen.host.requestUndo();
         }
         return;
      }
      default:
         this.owner.installPrompt.launch();
         return;
      }
   }
}
