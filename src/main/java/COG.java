/*
 * Groups the vertices that share one cluster id and writes the two kinds of edges that touch them.
 * Association edges join vertices of two linked clusters, and homologous edges join the active
 * vertices inside one cluster. Activity is set by Edge.Write through Vertex.Activate, so
 * homologous edges only reach vertices already joined by association edges.
 */
import java.util.Iterator;
import java.util.TreeMap;
import java.util.TreeSet;

public class COG implements Comparable<COG>{
  public static TreeMap<String, COG> _ID_Map = new TreeMap<String, COG>();
  public boolean _is_active;
  public String _id;
  public TreeSet<Vertex> _vertices;
  
  public COG(String cog_id){
    this._is_active = false;
    this._id = cog_id;
    this._vertices = new TreeSet<Vertex>();
  }
  
  public static void Write_Association_Edges(COG cog_1, COG cog_2){
    for(Iterator<Vertex> vertex_iterator_1 = cog_1._vertices.iterator(); vertex_iterator_1.hasNext();){
      Vertex current_vertex_1 = vertex_iterator_1.next();
      for(Iterator<Vertex> vertex_iterator_2 = cog_2._vertices.iterator(); vertex_iterator_2.hasNext();){
        Vertex current_vertex_2 = vertex_iterator_2.next();
        if(current_vertex_1._division == current_vertex_2._division){
          Edge.Write(current_vertex_1, current_vertex_2);
        }
        else if(current_vertex_1._division._COGs.contains(cog_2) && current_vertex_2._division._COGs.contains(cog_1)){
          Edge.Write(current_vertex_1, current_vertex_2);
        }
      }
    }
  }
  
  public void Write_Homologous_Edges(){
    for(Iterator<Vertex> vertex_iterator_1 = this._vertices.iterator(); vertex_iterator_1.hasNext();){
      Vertex current_vertex_1 = vertex_iterator_1.next();
      if(!current_vertex_1._is_active){ continue; }
      for(Iterator<Vertex> vertex_iterator_2 = this._vertices.iterator(); vertex_iterator_2.hasNext();){
        Vertex current_vertex_2 = vertex_iterator_2.next();
        // Stopping at the vertex itself pairs it only with earlier vertices, so each pair of
        // active vertices is written once; with active A, B and C in that order this gives B-A,
        // C-A and C-B.
        if(current_vertex_1 == current_vertex_2){ break; }
        if(!current_vertex_2._is_active){ continue; }
        Edge.Write(current_vertex_1, current_vertex_2);
      }
    }
  }
  
  public int compareTo(COG cog){
    return this._id.compareTo(cog._id);
  }
}
