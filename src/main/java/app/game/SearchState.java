/*
 * Mutable holder for search fields, shared by reference. `buffer` starts as two ints and `history`
 * stays null until a caller assigns it.
 */
package app.game;

public class SearchState {
  public boolean ready;
  
  public int index;
  
  public int score;
  
  public boolean flag;
  
  public int limit;
  
  public int count;
  
  public boolean active;
  
  public int[] buffer = new int[2];
  
  public int depth;
  
  public int[] history;
  
  public Search.Node node;
  
  public int first;
  
  public int last;
  
  public Search.Node getNode() {
    return this.node;
  }
  
  public void setNode(Search.Node node) {
    this.node = node;
  }
}
