/*
 * Dispatches a menu action on a MainMenu by opcode: 1 runs featureToggle's action when it is
 * non-null, 2 shows dialogs, and any other value restores purchases and then purchases
 * purchaseFlags.productId.
 */
package app.menu;

public final class ActionRunner implements Runnable {
    public ActionRunner(final MainMenu s, final int opcode) {
      this.opcode = opcode; this.s = s;
    }

			@Override
			public final void run() {
		        switch (opcode) {
		        case 1: {
		          Runnable r = this.s.featureToggle.action;
		          if (r != null) {
		        	  r.run();
		          }
		        	break;
		          } 
		        case 2: {
		          this.s.dialogs.show();
		          break;
		          } 
		        default:
		        	MainMenu s = this.s;
		        	java.util.Objects.requireNonNull(s);
		        	   // Any throw from either call is swallowed here, and a failing restore skips
		        	   // the purchase.
		        	   try {
		        		   s.purchaseManager.purchaseRestore();
		        		   s.purchaseManager.purchase(s.purchaseFlags.productId);
		        	   } catch (Throwable t) {
		        		   t.getMessage();
		        	   }
		      }
			}
    public final int opcode;

    public final MainMenu s;
	}
