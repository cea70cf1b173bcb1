/*
 * Supplies the English base text for the cluster verification messages of facility Prvf, as a
 * resource bundle keyed by the message IDs the framework writes as string literals ("0008",
 * "10106", ...). It holds a row for every Prvf ID the framework uses, and no others.
 */
package oracle.ops.verification.resources;

import java.util.ListResourceBundle;

/**
 * Base bundle of the Prvf messages, used for every locale that has no bundle of its own. A
 * localized bundle such as PrvfMsg_pt_BR chains to this class as its parent, so an ID missing there
 * is found here. Values are plain Strings; the "PRVF-nnnn : " prefix is not part of the text, the
 * caller's message bundle adds it when asked.
 */
public class PrvfMsg extends ListResourceBundle implements PrvfMsgID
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
     * pass them. The texts hold no apostrophe, since MessageFormat would read it as a quote. Where
     * PrvfMsg_pt_BR has the ID, the text says the same as the Portuguese one; a heading ending in
     * ":" is followed by a node list that the caller prints or appends.
     */
    static final Object[][] contents = {
        /* General */
        {"0002", "Unable to retrieve the local node name."},
        {"0008", "Verification will continue on the following nodes:"},
        {"0037", "Unable to execute \"{0}\"."},
        {"0040", "The remote shell \"{0}\" requested by the client does not exist."},
        {"0041", "The remote shell \"{0}\" requested by the client is not a file."},
        {"0042", "The remote copy command \"{0}\" requested by the client does not exist."},
        {"0051", "The remote copy command \"{0}\" requested by the client is not a file."},
        {"1002", "{0} check passed for \"{1}\"."},
        {"1004", "{0} check failed for \"{1}\"."},
        {"1009", "Compatibility check: {0} [reference node: {1}]"},
        {"1012", "Check: {0} for \"{1}\" "},
        {"1013", "COMMENT: {0} comparison passed."},
        {"1014", "COMMENT: {0} comparison failed."},
        {"1055", "Package existence"},
        /* Inventory and CRS installation */
        {"4025", "The inventory configuration file \"{0}\" does not exist"},
        {"4026", "Unable to read the inventory configuration file \"{0}\""},
        {"4027", "The property \"{0}\" was not found in the inventory configuration file \"{1}\""},
        {"4037", "CRS is not installed on any of the nodes."},
        {"4038", "CRS is not installed on nodes:"},
        /* Package check */
        {"4415", "Package"},
        {"4466", "Checks that package \"{0}\" is installed on the nodes."},
        /* SCAN name service check */
        {"4602", "The reference node cannot be compared with itself."},
        {"4605", "The reference node \"{0}\" is not reachable from the local node."},
        {"4655", "Checking the name service setup for SCAN name \"{0}\"..."},
        {"4657", "DNS and NIS do not agree on the address \"{1}\" of SCAN name \"{0}\"."},
        {"4659", "Found in DNS but not in NIS"},
        {"4660", "Found in NIS but not in DNS"},
        {"4663", "The name service switch consults NIS before DNS, or does not consult DNS at all, so the SCAN name resolves differently in NIS and in DNS. Make the NIS entries of the SCAN name match its DNS entries."},
        {"4664", "The name service switch consults DNS before NIS, but NIS and DNS hold different addresses for SCAN name \"{0}\". Make the NIS entries of the SCAN name match its DNS entries."},
        {"4656", "Name service switch"},
        {"4658", "SCAN name service"},
        {"4661", "Checks that SCAN name \"{0}\" resolves to the same addresses through DNS (nslookup) and through the name service of the system."},
        {"4662", "Unable to find the hosts entry of file \"{0}\" on node \"{1}\"."},
        {"4665", "The hosts entry \"{1}\" of file \"{0}\" on node \"{2}\" differs from the entry \"{3}\" on node \"{4}\"."},
        {"4666", "Checks that the hosts entry of the name service switch file \"{0}\" is present and the same on the nodes."},
        /* Vote disk check */
        {"5131", "Failed to retrieve the ASM disk groups."},
        {"5157", "ASM disk group \"{0}\" of voting disk \"{1}\" was not found on node \"{2}\"."},
        {"5301", "Unable to find the CRS home."},
        {"5311", "File \"{0}\" does not exist on node \"{1}\"."},
        {"5429", "Checking the voting disk locations..."},
        {"5430", "The voting disk configuration does not meet the recommendation: use ASM, or at least three voting disks on separate shared storage."},
        {"5431", "Voting disk check failed."},
        {"5432", "Voting disk check passed."},
        {"5434", "Unable to determine the active version of CRS."},
        {"5435", "The voting disk configuration does not meet the recommendation: use at least three voting disks on separate shared storage."},
        {"5447", "The voting disk locations cannot be checked."},
        {"5448", "Voting disk location \"{0}\" is not shared by the nodes."},
        {"5449", "The owner, group or permissions of voting disk location \"{0}\" are not as required on the following nodes:"},
        {"5450", "File \"{0}\" is owned by \"{1}\" instead of \"{2}\"."},
        {"5451", "File \"{0}\" belongs to group \"{1}\" instead of \"{2}\"."},
        {"5452", "File \"{0}\" has permissions {1} instead of {2}."},
        {"5453", "Disk label \"{0}\" could not be resolved to a device on node \"{1}\"."},
        {"5454", "Unable to retrieve the ASM disk groups on node \"{0}\": {1}"},
        /* resolv.conf integrity check */
        {"5600", "File \"{1}\" on node \"{0}\" has no domain, search or nameserver entry, or has lines that are not valid: {2}"},
        {"5601", "Checking the domain entry in file \"{0}\"..."},
        {"5603", "The domain entry is missing from file \"{0}\" on the following nodes: {1}"},
        {"5605", "File \"{0}\" does not exist on the following nodes: {1}"},
        {"5606", "File \"{0}\" does not exist on any node. Its checks are skipped."},
        {"5607", "File \"{0}\" has more than {1} nameserver entries on the following nodes: {2}"},
        {"5609", "File \"{0}\" has more than one domain entry on the following nodes: {1}"},
        {"5610", "File \"{0}\" has more than one search entry on the following nodes: {1}"},
        {"5611", "Checking the nameserver entries in file \"{0}\"..."},
        {"5612", "The nameserver entry is present in file \"{0}\" on all nodes."},
        {"5613", "The nameserver entry is missing from file \"{0}\" on the following nodes: {1}"},
        {"5614", "The nameserver entries in file \"{0}\" on node \"{1}\" differ from those of the reference node: {2}"},
        {"5617", "Comparing the nameserver entries of all nodes with those of node \"{1}\": {0}"},
        {"5618", "The nameserver entries are the same on all nodes."},
        {"5621", "Checking the search entry in file \"{0}\"..."},
        {"5622", "The search entry is missing from file \"{0}\" on the following nodes: {1}"},
        {"5625", "Checking that file \"{0}\" has at most one domain entry on each node..."},
        {"5627", "Checking that file \"{0}\" has at most one search entry on each node..."},
        {"5629", "Unable to read the copy of file \"{0}\" from node \"{1}\"."},
        {"5630", "Checking that file \"{0}\" has at most {1} nameserver entries on each node..."},
        {"5631", "File \"{1}\" has at most {0} nameserver entries on every node."},
        {"5632", "Checks that file \"{0}\" is well formed and consistent on the nodes, and that its name servers answer."},
        {"5633", "resolv.conf integrity"},
        {"5635", "Checking the response time of a lookup of an unreachable node name with file \"{0}\"..."},
        {"5636", "A name lookup took longer than {0} ms on the following nodes: {1}"},
        {"5637", "The nslookup command failed to run on the following nodes: {0}"},
        {"5638", "The response time check of name lookups passed."},
        {"5639", "Checking that file \"{0}\" does not have both domain and search entries..."},
        {"5640", "File \"{0}\" has both domain and search entries on the following nodes: {1}"},
        {"5642", "Unable to create the scratch directory \"{0}\"."},
        {"5643", "Unable to delete the following scratch files: {0}"},
        /* Storage */
        {"7020", "Unable to determine the sharedness of {0} on nodes:"},
        {"7037", "A reservation policy is set on the storage of voting disk location \"{0}\" on node "},
        {"7038", "A reservation lock is set on the storage of voting disk location \"{0}\" on node "},
        {"7532", "Package \"{0}\" is missing on node \"{1}\"."},
        {"7533", "Package \"{0}\" on node \"{1}\" is not at the required version: expected \"{2}\", found \"{3}\"."},
        {"7534", "Unable to determine the status of package \"{0}\" on node \"{1}\"."},
        {"7584", "More than one package \"{0}\" was found on node \"{1}\": {2}"},
        {"7593", "CRS is not installed on node \"{0}\" according to the inventory."},
        {"7706", "Unable to create the file \"{0}\"."},
        /* Column headings */
        {"8000", "Node Name"},
        {"8001", "Comment"},
        {"8006", "Source"},
        {"8010", "IP Address"},
        {"8012", "Available"},
        {"8018", "Status"},
        /* Environment */
        {"8019", "Required"},
        {"8021", "Reference node status"},
        {"8033", "SCAN Name"},
        {"8200", "unknown"},
        {"8201", "passed"},
        {"8202", "failed"},
        {"8206", "missing"},
        {"8217", "matched"},
        {"8218", "mismatched"},
        {"8503", "WARNING: "},
        {"8504", "ERROR: "},
        {"8505", "Check failed on nodes:"},
        {"8506", "Result:"},
        {"9035", "Unable to determine the effective group of the current user."},
        {"9406", "The OLR configuration file \"{0}\" does not exist."},
        {"9502", "Voting disk"},
        {"9603", "Checks the voting disk locations: that the nodes share them, their number, their owner, group and permissions, and the ASM disk groups that hold them."},
        {"9975", "Package existence for \"{0}\""},
        /* ASMLib */
        {"10106", "ASMLib is not installed on node \"{0}\"."},
        {"10108", "Unable to determine whether ASMLib is installed on node \"{0}\"."},
        {"10110", "ASMLib is not configured on node \"{0}\"."}
    };
}
