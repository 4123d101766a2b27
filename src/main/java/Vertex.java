/*
 * Represents one cluster inside one division, read from the species-to-cluster map file. A vertex
 * starts inactive with graph id -1. Activate numbers vertices in the order edges first touch them
 * and writes them to the vertex and vertex map outputs, so a vertex without edges never appears
 * there. Ordering by division id and then cluster id keeps a repeated pair from being added twice
 * to a cluster's set.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class Vertex implements Comparable<Vertex>{
  public static BufferedWriter _Writer;
  public static BufferedWriter _Map_Writer;
  public static int _Count = 0;
  public boolean _is_active;
  public int _graph_id;
  public Division _division;
  public COG _cog;
  
  public Vertex(Division division, COG cog){
    this._is_active = false;
    this._graph_id = -1;
    this._division = division;
    this._cog = cog;
    // Recording the cluster in its division lets Write_Association_Edges test whether a division
    // holds a given cluster.
    this._division._COGs.add(this._cog);
  }
  
  public static void Read(){
    try{
      BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(Parameters._Species_COG_Map_File_Name)));
      String read_line;
      reader.readLine();
      while((read_line = reader.readLine()) != null){
        String[] columns = read_line.split("\t| ");
        // Only the first two of the three columns are used.
        if(columns.length != 3){ continue; }
        String division_id = columns[0];
        String cog_id = columns[1];
        //add vertices for COGs in any of the divisions of interest
        if(!Division._ID_Map.containsKey(division_id)){ continue; }
        // A cluster is created only when it is first seen in a kept division.
        if(!COG._ID_Map.containsKey(cog_id)){ COG._ID_Map.put(cog_id, new COG(cog_id)); }
        Division current_division = Division._ID_Map.get(division_id);
        COG current_cog = COG._ID_Map.get(cog_id);
        current_cog._vertices.add(new Vertex(current_division, current_cog));
      }
      reader.close();
    }catch(Throwable t){
      System.err.println("ERROR: Vertex.Read()");
      System.exit(1);
    }
  }
  
  public void Activate(){
    // Returning early keeps each vertex's number and output lines from being written more than
    // once.
    if(this._is_active){ return; }
    this._graph_id = Vertex._Count++;
    try{
      Vertex._Map_Writer.write(this._graph_id + "\t" + this._division._id + "." + this._cog._id + "\n");
      Vertex._Writer.write(this._graph_id + " " + this._division._graph_id + "\n");
    }catch(Throwable t){
      System.err.println("ERROR: Vertex.Activate");
      System.exit(1);
    }
    this._is_active = true;
    // Marking the cluster lets Edge.Read pick it for homologous edges.
    this._cog._is_active = true;
  }
  
  public int compareTo(Vertex vertex){
    int division_compare = this._division._id.compareTo(vertex._division._id);
    if(division_compare == 0){ return this._cog._id.compareTo(vertex._cog._id); }
    else{ return division_compare; }
  }
}
