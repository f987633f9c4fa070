package connection;
public class ConnectionDetails {}
