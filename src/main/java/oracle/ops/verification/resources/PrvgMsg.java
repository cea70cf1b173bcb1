/*
 * Supplies the English base text for the cluster verification messages of facility Prvg, as a
 * resource bundle keyed by the message IDs the framework writes as string literals ("0318",
 * "12880", ...). It holds a row for every Prvg ID the framework uses, and no others.
 */
package oracle.ops.verification.resources;

import java.util.ListResourceBundle;

/**
 * Base bundle of the Prvg messages, used for every locale, since no localized Prvg bundle exists.
 * Values are plain Strings; the "PRVG-nnnn : " prefix is not part of the text, the caller's
 * message bundle adds it when asked.
 */
public class PrvgMsg extends ListResourceBundle
{

    /**
     * ListResourceBundle calls this method when it builds its lookup table, on the first key
     * lookup.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, with no copy.
        return contents;
    }


    /**
     * Each row pairs a message ID with its English text. Texts that take arguments are
     * java.text.MessageFormat patterns whose {0}, {1} ... follow the order in which the call sites
     * pass them. The texts hold no apostrophe, since MessageFormat would read it as a quote.
     */
    static final Object[][] contents = {
        /* Package check */
        {"0318", "Package existence check passed for \"{0}\"."},
        {"0319", "Package existence check failed for \"{0}\" on nodes: {1}"},
        /* Hub nodes and SCAN name */
        {"1051", "No hub nodes were found in the cluster."},
        {"1101", "SCAN name \"{0}\" failed to resolve."},
        /* resolv.conf integrity check */
        {"2000", "The search entries in file \"{0}\" differ between the nodes:"},
        {"2001", "Search entry \"{0}\" on nodes: {1}"},
        {"2002", "Unable to check or copy file \"{0}\" from node \"{1}\" to node \"{2}\"."},
        {"2003", "File \"{0}\" does not have both domain and search entries on any node."},
        {"2004", "The search entry is not defined in file \"{0}\" on any node."},
        {"2009", "The search entry in file \"{0}\" is the same on all nodes."},
        {"2010", "The domain entry is not defined in file \"{0}\" on any node."},
        {"2011", "The domain entry in file \"{0}\" is the same on all nodes."},
        {"2012", "The domain entries in file \"{0}\" differ between the nodes:"},
        {"2013", "Domain entry \"{0}\" on nodes: {1}"},
        {"2014", "File \"{0}\" has at most one search entry on each node."},
        {"2015", "File \"{0}\" has at most one domain entry on each node."},
        {"2016", "File \"{0}\" on node \"{1}\" has both domain and search entries."},
        {"2024", "Checking that each node name resolves through the name servers in file \"{0}\"..."},
        {"2025", "Lookups of node \"{0}\" through the name servers in file \"{1}\":"},
        {"2048", "The IPv6 (AAAA) lookup of node \"{0}\" through name server \"{1}\" failed."},
        /* ASM instance and default listener, before upgrade */
        {"4550", "ASM instance and default listener"},
        {"4551", "Checks that the ASM instance and the default listener, where configured, run on the local node."},
        {"4552", "ASM instance and default listener check passed."},
        {"4553", "ASM instance and default listener check failed."},
        {"4554", "Checking whether the ASM instance, if configured, is running on the local node \"{0}\"..."},
        {"4555", "Checking whether the default listener, if configured, is running on the local node \"{0}\"..."},
        {"4556", "The ASM instance is configured and running on the local node \"{0}\"."},
        {"4557", "The default listener is configured and running on the local node \"{0}\"."},
        {"4558", "The ASM instance is running on nodes \"{0}\" but not on the local node \"{1}\"."},
        {"4559", "The ASM instance is not configured on any node of the cluster."},
        {"4560", "The default listener of node \"{0}\" is configured but running on node \"{1}\"."},
        {"4561", "The default listener of node \"{0}\" is not configured."},
        {"4563", "Unable to check the default listener of node \"{0}\": {1}"},
        /* ASM parameter file */
        {"4565", "Checking the parameter file (SPFILE or PFILE) of the ASM instance on the local node..."},
        {"4566", "The ASM instance parameter file \"{0}\" exists on node \"{1}\"."},
        {"4567", "Unable to find the location of the ASM instance parameter file on node \"{0}\"."},
        {"4568", "The ASM instance parameter file \"{0}\" does not exist on node \"{1}\"."},
        {"4569", "ASM instance parameter file"},
        {"4570", "Checks that the parameter file (SPFILE or PFILE) of the ASM instance on the local node exists."},
        {"4585", "Unable to query the ASM instance on node \"{0}\" for its parameter file."},
        /* Vote disk check and ASMLib */
        {"6025", "The storage type of voting disk location \"{0}\" is not supported from release 12.1."},
        {"10120", "Unable to determine whether ASMLib is configured on node \"{0}\"."},
        {"10522", "The following devices are managed by ASM: {0}"},
        /* Package check of cvuqdisk */
        {"11550", "Package \"{0}\" is missing on node \"{1}\"."},
        {"11551", "Package \"{0}\" on node \"{1}\" is not at the required version: expected \"{2}\", found \"{3}\"."},
        /* MTU packet size check */
        {"12880", "MTU packet size on the private subnets"},
        {"12881", "Checks that packets of the MTU size go through each private subnet without fragmentation when jumbo frames are enabled."},
        {"12882", "Checking that packets of the MTU size go through the private subnets without fragmentation..."},
        {"12883", "Packets of the MTU size go through the private subnets without fragmentation."},
        {"12884", "Packets of the MTU size do not go through the following subnets without fragmentation: {0}"},
        {"12885", "Packets of the MTU size ({4} bytes) sent from interface \"{0}\" on node \"{1}\" to address {2} do not go through subnet \"{3}\" without fragmentation."},
        {"12886", "Unable to read the MTU of interface \"{0}\" from the command output: {1}"},
        {"12887", "Unable to obtain the MTU of interface \"{0}\" with command \"{1}\" on node \"{2}\"."}
    };
}
