/*
 * Turns the link file into edges. Each link at or above the threshold writes association edges
 * between the two clusters' vertices, and then each active cluster writes its homologous edges.
 * Write is the one place that emits an edge line and counts it.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Iterator;

public class Edge {
  public static BufferedWriter _Writer;
  public static int _Count = 0;
  
  public static void Read(){
    try{
      BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(Parameters._COG_Link_File_Name)));
      String read_line;
      //skip the first line (it is the header)
      reader.readLine();
      while((read_line = reader.readLine()) != null){
        String[] columns = read_line.split(" ");
        if(columns.length != 3){ continue; }
        String cog_id_1 = columns[0];
        String cog_id_2 = columns[1];
        // A non-integer score makes parseInt throw, which ends the program through the catch
        // below; a score equal to the threshold is kept.
        int pair_score = Integer.parseInt(columns[2]);
        if(pair_score < Parameters._Threshold){ continue; }
        //avoid writing both A B and B A
        if(columns[0].compareTo(columns[1]) > 0){ continue; }
        
        COG cog_1 = COG._ID_Map.get(cog_id_1);
        COG cog_2 = COG._ID_Map.get(cog_id_2);
        // Clusters with no vertex in a division of interest are never put in the map, so their
        // links are dropped.
        if(cog_1 == null || cog_2 == null){ continue; }
        COG.Write_Association_Edges(cog_1, cog_2);
      }
      reader.close();
    }catch(Throwable t){
      System.err.println("ERROR: COGPairs.Read()");
      System.exit(1);
    }
    // This pass must follow the link loop, because only clusters activated there are visited.
    for(Iterator<COG> cog_iterator = COG._ID_Map.values().iterator(); cog_iterator.hasNext();){
      COG current_cog = cog_iterator.next();
      if(!current_cog._is_active){ continue; }
      current_cog.Write_Homologous_Edges();
    }
  }
  
  public static void Write(Vertex vertex_1, Vertex vertex_2){
    // Activating first gives both vertices real graph ids instead of -1 before the line is
    // written.
    vertex_1.Activate();
    vertex_2.Activate();
    try{
      _Writer.write(vertex_1._graph_id + " " + vertex_2._graph_id + "\n");
      Edge._Count++;
    }catch(Throwable t){
      System.err.println("ERROR: Edge.Writer");
      System.exit(1);
    }
  }
}
